<html>
<head><title>OK Goals - England</title></head>
<body>
<div class="listajogos"><a href="arsenal-chelsea.php">16-12-2026 - Arsenal 2-1 Chelsea (Premier League)</a></div>
<div class="listajogos"><a href="leeds-everton.php">16-12-2026 - Leeds 1-1 Everton (1-1) 4-3 Pen (FA Cup)</a></div>
<div class="listajogos"><a href="fulham-wolves.php">15-12-2026 - Fulham 0-0 Wolves</a></div>
<div class="listajogos"><a href="brighton-spurs.php">14-12-2026 - Brighton 3-0 Spurs (Premier League)</a></div>
<div class="listajogos"><a href="tables.php">Tables</a></div>
</body>
</html>
