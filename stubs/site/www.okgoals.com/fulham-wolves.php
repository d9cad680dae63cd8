<html>
<head><title>Fulham 0-0 Wolves</title></head>
<body>
<div class="titulojogos">Fulham 0-0 Wolves - League (15-12-2026)</div>
<div class="contentjogos">
<p>Highlights of this game are not out yet.</p>
</div>
</body>
</html>
