<html>
<head><title>OK Goals - Tables</title></head>
<body>
<h1>League tables</h1>
<p>The tables are updated after each round.</p>
</body>
</html>
